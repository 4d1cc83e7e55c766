/*
 * Tells a load's caller the outcome; CsjAdLoader always passes an empty string to onSuccess.
 */
package cj.mobile.util;

public interface AdLoadCallback {
    void onSuccess(String s);

    void onFailure();
}
