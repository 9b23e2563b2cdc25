/*
 * Gives the completion callback an empty body, so subclasses only have to supply the two error
 * callbacks.
 */
package callback;

public abstract class ResultListenerBase implements ResultCallbacks.ResultListener {

    @Override
    public void notifyDone(com.bykv.vk.openvk.ycx.ycx.ycx.sya.a_2 mode, int templateType) {
    }

}
