// Stand-in for the Honor push SDK's BaseExtensionService: only its callback interface is used.
package com.hihonor.push.sdk;

public abstract class BaseExtensionService {
    public interface IExtensionCallback {
        void onFinish(RemoteNotificationContent remoteNotificationContent);
    }
}
