/*
 * Checks every SceneHelper predicate against scene names it must accept and similar names it must
 * reject. The groups overlap: each application edit scene is also an application scene, and both
 * on-underwriting scenes are read scenes, while one is also an application scene and the other an
 * endorsement application scene. A change to one group therefore shows up as failures naming the
 * predicate and the scene.
 */
package com.talnolin.pcis.policy.core.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The scene groups of SceneHelper: each rule against the scenes it takes in and the neighbours it
 * leaves out.
 */
public class SceneHelperTest {

	/**
	 * The message names the predicate and the scene, for example "isReadScene(PLY_APP_NEW_SCENE)",
	 * because inside a loop a plain assertion would not tell which element failed.
	 */
	private static void check(String rule, boolean expected, boolean actual, String scene) {
		assertEquals(rule + "(" + scene + ")", expected, actual);
	}

	@Test
	public void applicationScenes() {
		// Every one of these edit scenes must also pass isPlyAppScene, so that group contains the
		// edit group.
		String[] edit = { "PLY_APP_NEW_SCENE", "PLY_APP_MODIFY_UNSUBMIT_SCENE", "PLY_APP_MODIFY_BOUNCED_SCENE",
				"PLY_APP_REL_SCENE", "PLY_APP_PKG_BLANK_SCENE", "PLY_APP_PKG_COPY_SCENE" };
		for (String s : edit) {
			check("isPlyAppEditScene", true, SceneHelper.isPlyAppEditScene(s), s);
			check("isPlyAppScene", true, SceneHelper.isPlyAppScene(s), s);
		}
		// Template, read and strict-renewal scenes share the prefix but are not edit scenes, and
		// neither is the endorsement new scene.
		for (String s : new String[] { "PLY_APP_TEMPLATE_SCENE", "PLY_APP_READ_SCENE", "PLY_APP_STRICT_RENEW_SCENE", "EDR_APP_NEW_SCENE" }) {
			check("isPlyAppEditScene", false, SceneHelper.isPlyAppEditScene(s), s);
		}
		// The application under underwriting counts as an application scene, but the template
		// scene does not.
		check("isPlyAppScene", true, SceneHelper.isPlyAppScene("PLY_APP_ON_UW_SCENE"), "PLY_APP_ON_UW_SCENE");
		check("isPlyAppScene", false, SceneHelper.isPlyAppScene("PLY_APP_TEMPLATE_SCENE"), "PLY_APP_TEMPLATE_SCENE");
		// The relation scene can be copied from, but the package-copy scene cannot, although both
		// are edit scenes.
		check("isCopyableScene", true, SceneHelper.isCopyableScene("PLY_APP_REL_SCENE"), "PLY_APP_REL_SCENE");
		check("isCopyableScene", false, SceneHelper.isCopyableScene("PLY_APP_PKG_COPY_SCENE"), "PLY_APP_PKG_COPY_SCENE");
		// The new-application scene is editable but is not a modify scene.
		check("isPlyAppModifyScene", false, SceneHelper.isPlyAppModifyScene("PLY_APP_NEW_SCENE"), "PLY_APP_NEW_SCENE");
	}

	@Test
	public void endorsementAndUnderwritingScenes() {
		// These three scenes form the endorsement edit group, and the endorsement read scene falls
		// outside it.
		for (String s : new String[] { "EDR_APP_NEW_SCENE", "EDR_APP_MODIFY_UNSUBMIT_SCENE", "EDR_APP_MODIFY_BOUNCED_SCENE" }) {
			check("isEdrAppEditScene", true, SceneHelper.isEdrAppEditScene(s), s);
		}
		check("isEdrAppEditScene", false, SceneHelper.isEdrAppEditScene("EDR_APP_READ_SCENE"), "EDR_APP_READ_SCENE");
		check("isEdrAppScene", true, SceneHelper.isEdrAppScene("EDR_APP_ON_UW_SCENE"), "EDR_APP_ON_UW_SCENE");
		check("isEdrAppScene", false, SceneHelper.isEdrAppScene("EDR_READ_SCENE"), "EDR_READ_SCENE");
		// The process and underwriting predicates split along scene names: the endorsement process
		// scene is a process scene but not a policy underwriting scene, and the underwriting read
		// scene is the reverse.
		check("isUwProcScene", true, SceneHelper.isUwProcScene("EDR_UW_PROCESS_SCENE"), "EDR_UW_PROCESS_SCENE");
		check("isUwProcScene", false, SceneHelper.isUwProcScene("UW_READ_SCENE"), "UW_READ_SCENE");
		check("isPlyUwScene", true, SceneHelper.isPlyUwScene("UW_READ_SCENE"), "UW_READ_SCENE");
		check("isPlyUwScene", false, SceneHelper.isPlyUwScene("EDR_UW_PROCESS_SCENE"), "EDR_UW_PROCESS_SCENE");
		check("isEdrUwScene", false, SceneHelper.isEdrUwScene("PLY_UW_PROCESS_SCENE"), "PLY_UW_PROCESS_SCENE");
		// On-underwriting covers the endorsement application under underwriting, not the policy
		// underwriting process scene.
		check("isOnUwScene", true, SceneHelper.isOnUwScene("EDR_APP_ON_UW_SCENE"), "EDR_APP_ON_UW_SCENE");
		check("isOnUwScene", false, SceneHelper.isOnUwScene("PLY_UW_PROCESS_SCENE"), "PLY_UW_PROCESS_SCENE");
	}

	@Test
	public void readScenes() {
		// The read group spans policy, endorsement and underwriting scenes, including the two
		// on-underwriting scenes and the printable and query scenes.
		String[] read = { "PLY_APP_READ_SCENE", "PLY_READ_LATEST_SCENE", "PLY_READ_PRIM_SCENE", "PLY_READ_SNAPSHOT_SCENE",
				"PLY_PRINTABLE_SCENE", "EDR_APP_READ_SCENE", "EDR_READ_SCENE", "UW_READ_SCENE", "PLY_APP_ON_UW_SCENE",
				"EDR_APP_ON_UW_SCENE", "PLY_READ_QUERY_SCENE" };
		for (String s : read) {
			check("isReadScene", true, SceneHelper.isReadScene(s), s);
		}
		// New, template and underwriting-process scenes are not read scenes.
		for (String s : new String[] { "PLY_APP_NEW_SCENE", "PLY_UW_PROCESS_SCENE", "PLY_APP_TEMPLATE_SCENE", "EDR_APP_NEW_SCENE" }) {
			check("isReadScene", false, SceneHelper.isReadScene(s), s);
		}
	}
}
