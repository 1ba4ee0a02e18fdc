package welsara;

/** First part of the sequence function facade, under {@link ListenerBase}; nothing here is called. */
class BaseHandler {
}
