package com.callelia.fitness.business.messagecenter.remote;

/**
 * The message centre's service as the application graph provides it (ApplicationModule); the
 * message screens themselves call the server through their own handlers, so it holds no call yet.
 */
public class MessageCenterService {
}
