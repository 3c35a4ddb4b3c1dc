package com.talnolin.pcis.policy.core.view.scene;

/**
 * Helper for scene checks that only reads fixed state and takes no request input.
 */
public class SceneHelper {

    /**
     * 判断是否是投保单录入修改场景.
     *
     * @return true 是 false 否
     */
    public static boolean isPlyAppEditScene() {

        // Nothing is consulted here, so every caller gets false as written.
        return false;
    }

}
