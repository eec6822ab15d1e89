/*
 * One mutable static; each entry point of DefineCameraUtils sets it or resets it to 0 before
 * picking or taking a picture.
 */
package com.callelia.fitness.util.tusdk.constants;

/**
 * 图片编辑的共享状态: showFrontAndSideType为1或2时编辑器裁成方形(正面/侧面身材照), 0为普通图片。
 */
public class UpdateImageConstants {

    public static int showFrontAndSideType = 0;
}
