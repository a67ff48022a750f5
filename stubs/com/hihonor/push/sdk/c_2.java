// Stand-in for the Honor push SDK's shrunk notification holder: keeps the finished content to show.
package com.hihonor.push.sdk;

public final class c_2 {
    public RemoteNotificationContent content;

    public static void a(c_2 holder, RemoteNotificationContent content) {
        holder.content = content;
    }
}
