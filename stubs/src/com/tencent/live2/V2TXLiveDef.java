// Stand-in for the Tencent LiteAV live player's definitions (com.tencent.live2): the player's
// native libraries can't load here, so the room's WebRTC player runs on stand-ins.
package com.tencent.live2;

public class V2TXLiveDef {

    /** How the picture fills the render view. */
    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill,
        V2TXLiveFillModeFit,
        V2TXLiveFillModeScaleFill
    }
}
