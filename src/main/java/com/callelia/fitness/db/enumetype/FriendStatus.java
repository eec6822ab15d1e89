package com.callelia.fitness.db.enumetype;

public class FriendStatus {
}
