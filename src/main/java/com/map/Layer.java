package com.map;

/**
 * <pre>
 * 一个完整地图需包含至少4个数据层:
 * LAYER_SURFACE : <em>地表层</em>,实质上是一张地图,地图中的每个cell都代表了一种图片
 * 单元,如 草地,水,裂缝
 * LAYER_MAPOBJEC : <em>地图对象层</em>,基于动画技术,动画中包含一种或多种地图
 * 对象(动画),如 围墙,树木,门.
 * LAYER_PROPERTY : <em>性质层</em>,基于地表层,每一个cell 除了 代表图片
 * 单元外,还代表了一种性质(属性值),如:可行走,不可行走,可跳跃
 * LAYER_SCRIPT : <em>地图脚本动画层</em>,基于地表层,地图中某些cell下插
 * 一种动画,当角色或NPC等对象经过特殊cell(如只有2X2大小的cell)时,将执行对应该
 * cell的脚本,如播放动画
 * </pre>
 */
public interface Layer {

    /**
     * These are bit positions, not masks. SingleMap sets bit 1 << value, so LAYER_SCRIPT becomes
     * mask 8 and hasLayer takes the position.
     */
    public static final int LAYER_SURFACE  = 0;
    public static final int LAYER_MAPOBJEC = 1;
    public static final int LAYER_PROPERTY = 2;
    public static final int LAYER_SCRIPT   = 3;
}
