// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): grants no sign-in, shares nothing.
package com.tencent.mm.opensdk.modelmsg;

/** A message shared to WeChat. */
public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What a shared message carries. */
    public interface IMediaObject {
    }
}
