/*
 * No-argument function over two captured values: id 0 treats them as a View and an Rn and returns
 * Sn.a, and any other id treats them as an XmlPullParser and an em and returns em.g.
 */
package app.callbacks;

import android.view.View;

import com.inmobi.media.Rn;
import com.inmobi.media.Sn;
import com.inmobi.media.em;

import org.xmlpull.v1.XmlPullParser;

import functions.NoArgFunction;

public final class ViewXmlParserSupplier implements NoArgFunction {
    public final int $id;
    public final Object first;
    public final Object second;

    /**
     * Unlike the other callbacks here, the id comes first in this constructor.
     */
    public ViewXmlParserSupplier(int id, Object first, Object second) {
        this.$id = id;
        this.first = first;
        this.second = second;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Sn.a((View) this.first, (Rn) this.second);
            default:
                return em.g((XmlPullParser) this.first, (em) this.second);
        }
    }
}
