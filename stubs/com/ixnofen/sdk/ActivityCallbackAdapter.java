// Stand-in for the JZSDK host SDK's activity callback: a plugin overrides the lifecycle calls that
// JZSDK forwards to it from the game; the rest do nothing.
package com.ixnofen.sdk;

public class ActivityCallbackAdapter {
    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
