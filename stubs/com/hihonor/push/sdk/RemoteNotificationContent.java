// Stand-in for the Honor push SDK's RemoteNotificationContent: a finished notification's content.
package com.hihonor.push.sdk;

public class RemoteNotificationContent {
}
