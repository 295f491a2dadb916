/*
 * Mutable holder for one touchpad event's values. The constructor defaults to a pressed left click
 * at the origin with no modifier, no alternate button, no direction and normal status, so callers
 * overwrite only the fields that differ.
 */
package com.mm.remoteControl;

import com.mm.network.Constants;

public class TouchPadParameters {

    public Constants.TouchPadEventEnum touchPadEvent;     // Button Event

    public int x;                                    // point X
    public int y;                                    // point Y

    public int action;

    public int modifier;                             // ModKey

    public boolean mouseIsDown;
    public boolean useRightButton;
    public boolean useMiddleButton;
    public boolean useScrollButton;

    public int direction;

    public Constants.TouchPadStatusEventEnum touchPadStatusEvent;

    public TouchPadParameters() {
        this.touchPadEvent = Constants.TouchPadEventEnum.MouseClickLeft;
        this.x = 0;
        this.y = 0;
        this.action = 0;
        this.modifier = 0;
        // Defaults to pressed, so a caller describing a release must set it false explicitly.
        this.mouseIsDown = true;
        this.useRightButton = false;
        this.useMiddleButton = false;
        this.useScrollButton = false;
        this.direction = 0;
        this.touchPadStatusEvent = Constants.TouchPadStatusEventEnum.Normal;
    }

}
