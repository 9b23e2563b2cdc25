/*
 * Declares three callbacks that report an error, an error with a message, or completion, each
 * along with a mode and a template type.
 */
package callback;

public interface ResultCallbacks {

    interface ResultListener {

        void notifyError(com.bykv.vk.openvk.ycx.ycx.ycx.sya.a_2 mode, int templateType);

        void notifyErrorMessage(com.bykv.vk.openvk.ycx.ycx.ycx.sya.a_2 mode, int templateType, String msg);

        void notifyDone(com.bykv.vk.openvk.ycx.ycx.ycx.sya.a_2 mode, int templateType);

    }
}
