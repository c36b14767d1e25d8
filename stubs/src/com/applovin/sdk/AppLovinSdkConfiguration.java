/* Stand-in for the AppLovin SDK, which no registry here serves: it initialises at once and serves nothing. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
