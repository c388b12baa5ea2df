/*
 * Stand-in for the DSBridge library (wendu.dsbridge), which no registry serves: receives what a
 * page's function returned to a native callHandler.
 */
package wendu.dsbridge;

public interface OnReturnValue<T> {

    void onValue(T retValue);
}
