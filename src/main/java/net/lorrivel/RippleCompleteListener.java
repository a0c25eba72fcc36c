/*
 * A callback that receives the RippleButton whose ripple has finished.
 */
package net.lorrivel;

import ui.RippleButton;

public interface RippleCompleteListener {
    void onComplete(RippleButton rippleView);
}
