package model

/** Posted once MainActivity.channels holds newly loaded channels. */
class ChannelUpdateEvent

/** Posted once MainActivity.list holds newly loaded matches. */
class MatchUpdateEvent
