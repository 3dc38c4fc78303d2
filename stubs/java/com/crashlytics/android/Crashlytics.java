// Stand-in for the Crashlytics crash-reporting kit (not served by any registry): a plain kit object that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
