/*
 * Wraps one untyped state object for three callbacks. The callback a forwards two Void values and
 * a flag to y1_2.i. create throws with the state as its message. accept updates a
 * TestDeviceHelper's fresh-install and test-device flags from a campaigns response and persists
 * any change to shared preferences.
 */
package inappmessaging.internal;

import com.applovin.impl.u4_2;
import com.applovin.impl.y1_2;

import inappmessaging.campaign.CampaignEntry;
import inappmessaging.core.SharedPrefs;
import inappmessaging.core.TestDeviceHelper;
import inappmessaging.logging.Logging;
import inappmessaging.proto.CampaignsResponse;

import java.util.Iterator;

import reactive.functions.ValueConsumer;

import serialization.ConstructionException;

public final class TestDeviceChecker implements SkipShownCallback, u4_2.b_2, ValueConsumer {

    public final Object state;

    public TestDeviceChecker(Object obj) {
        this.state = obj;
    }

    @Override // com.applovin.impl.u4_2.b_2
    public void a(boolean completed, Object obj, Object obj2) {
        // Both values are cast to Void, so they must be null.
        Void first = (Void) obj;
        Void second = (Void) obj2;
        y1_2.i((y1_2) this.state, completed, first, second);
    }

    @Override // reactive.functions.ValueConsumer
    public void accept(Object obj) {
        CampaignsResponse response = (CampaignsResponse) obj;
        TestDeviceHelper helper = (TestDeviceHelper) this.state;
        // Once a device is marked as a test device, later responses change nothing, not even the
        // fresh-install count.
        if (helper.isTestDevice) {
            return;
        }
        SharedPrefs prefs = helper.prefs;
        if (helper.isFreshInstall) {
            int count = helper.foregroundCount + 1;
            helper.foregroundCount = count;
            // Fresh-install mode ends on the fifth response: a count of 4 becomes 5, passes the
            // check, and the flag is cleared in memory and in preferences.
            if (count >= 5) {
                helper.isFreshInstall = false;
                prefs.setBoolean("fresh_install", false);
            }
        }
        Iterator it = response.messagesList().iterator();
        while (it.hasNext()) {
            // The first test campaign found marks the device and stops the scan; a response
            // without one leaves the test flag unchanged.
            if (((CampaignEntry) it.next()).isTestCampaign()) {
                helper.isTestDevice = true;
                prefs.setBoolean("test_device", true);
                Logging.info("Setting this device as a test device");
                return;
            }
        }
    }

    @Override // inappmessaging.internal.SkipShownCallback
    public Object create() {
        throw new ConstructionException((String) this.state);
    }
}
