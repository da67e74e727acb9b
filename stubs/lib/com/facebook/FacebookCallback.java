package com.facebook;

/**
 * Stand-in for the Facebook SDK callback interface (see FacebookException for why).
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
