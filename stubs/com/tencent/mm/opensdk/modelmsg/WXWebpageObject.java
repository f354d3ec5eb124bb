// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): grants no sign-in, shares nothing.
package com.tencent.mm.opensdk.modelmsg;

/** A web page shared to WeChat. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
