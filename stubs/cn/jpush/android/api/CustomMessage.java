// Stand-in for the JPush Android SDK: a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
}
