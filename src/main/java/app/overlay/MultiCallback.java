package app.overlay;

import app.text.RangeLambda;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * One class served several callback interfaces; the app's entry point is onSuccess, which hands the
 * result to a RangeLambda target.
 */
public final class MultiCallback implements OnSuccessListener {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object arg) {
        RangeLambda lambda = (RangeLambda) target;
        lambda.invoke(arg);
    }

}
