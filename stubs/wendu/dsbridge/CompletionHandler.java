/*
 * Stand-in for the DSBridge library (wendu.dsbridge), which no registry serves: the answer a
 * native bridge method gives to the page that called it. JsBridge sends it to the page.
 */
package wendu.dsbridge;

/**
 * Lacks DSBridge's no-argument complete() and setProgressData(value).
 */
public interface CompletionHandler<T> {

    /** Answers the page's call with this value. */
    void complete(T value);
}
