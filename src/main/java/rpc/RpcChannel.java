package rpc;

/** A connection to a remote backend that calls are made over, handed to whoever waits for it once ready. */
public abstract class RpcChannel {
}
