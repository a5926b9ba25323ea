/*
 * Stand-in for the OneSignal push service SDK, which can't be had here: it takes the settings
 * that the app gives at start and connects to nothing. Only the members that the app calls.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        Builder(Context context) {
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        /** Nothing to register with: there is no push server here. */
        public void init() {
        }
    }
}
