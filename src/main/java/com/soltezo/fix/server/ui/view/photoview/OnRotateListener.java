/*
 * Callback receiving a rotation angle together with an x and y coordinate.
 */
package com.soltezo.fix.server.ui.view.photoview;

//=================旋转图片监听
interface OnRotateListener {
    void onRotate(float x,float y,float rotateAngle);
}
