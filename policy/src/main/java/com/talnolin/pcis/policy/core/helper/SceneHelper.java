/*
 * Names, as string constants, the scenes in which policy application, endorsement and underwriting
 * screens run, and classifies a scene string with boolean tests built on comparisons against those
 * constants. Several tests combine others, such as the application-scene test, which reuses the
 * edit and read tests. Every test calls a method on the argument, so a null scene throws
 * NullPointerException rather than returning false.
 */
package com.talnolin.pcis.policy.core.helper;

/**
 * 场景辅助类。
 */
public class SceneHelper {

	/** 投保单模板场景。 */
	public static final String SCENE_TEMPLATE = "PLY_APP_TEMPLATE_SCENE";
	/** 投保单新建场景。 */
	public static final String SCENE_PLY_APP_NEW = "PLY_APP_NEW_SCENE";
	/** 投保单未提交修改场景。 */
	public static final String SCENE_PLY_APP_MODIFY_UNSUBMIT = "PLY_APP_MODIFY_UNSUBMIT_SCENE";
	/** 投保单被退回修改场景。 */
	public static final String SCENE_PLY_APP_MODIFY_BOUNCED = "PLY_APP_MODIFY_BOUNCED_SCENE";
	/** 投保单只读场景。 */
	public static final String SCENE_PLY_APP_READ = "PLY_APP_READ_SCENE";
	/** 投保单核保中场景。 */
	public static final String SCENE_PLY_APP_ON_UW = "PLY_APP_ON_UW_SCENE";
	/**
	 * The edit, copyable and policy-application tests below all count this scene.
	 */
	public static final String SCENE_PLY_APP_REL = "PLY_APP_REL_SCENE";
	/** 投保单空白包场景。 */
	public static final String SCENE_PLY_APP_PKG_BLANK = "PLY_APP_PKG_BLANK_SCENE";
	/** 投保单复制包场景。 */
	public static final String SCENE_PLY_APP_PKG_COPY = "PLY_APP_PKG_COPY_SCENE";
	/** 批改申请新建场景。 */
	public static final String SCENE_EDR_APP_NEW = "EDR_APP_NEW_SCENE";
	/** 批改申请未提交修改场景。 */
	public static final String SCENE_EDR_APP_MODIFY_UNSUBMIT = "EDR_APP_MODIFY_UNSUBMIT_SCENE";
	/** 批改申请被退回修改场景。 */
	public static final String SCENE_EDR_APP_MODIFY_BOUNCED = "EDR_APP_MODIFY_BOUNCED_SCENE";
	/** 批改申请只读场景。 */
	public static final String SCENE_EDR_APP_READ = "EDR_APP_READ_SCENE";
	/** 批改申请核保中场景。 */
	public static final String SCENE_EDR_APP_ON_UW = "EDR_APP_ON_UW_SCENE";
	/** 保单核保处理场景。 */
	public static final String SCENE_PLY_UW_PROCESS = "PLY_UW_PROCESS_SCENE";
	/** 核保只读场景。 */
	public static final String SCENE_PLY_UW_READ = "UW_READ_SCENE";
	/** 批改核保处理场景。 */
	public static final String SCENE_EDR_UW_PROCESS = "EDR_UW_PROCESS_SCENE";
	/** 可打印场景。 */
	public static final String SCENE_PLY_PRINTABLE = "PLY_PRINTABLE_SCENE";
	/** 读取最新版本保单场景。 */
	public static final String SCENE_PLY_READ_LATEST = "PLY_READ_LATEST_SCENE";
	/** 读取快照版本保单场景。 */
	public static final String SCENE_PLY_READ_SNAPSHOT = "PLY_READ_SNAPSHOT_SCENE";
	/** （精简）读取保单场景。 */
	public static final String SCENE_PLY_READ_PRIM = "PLY_READ_PRIM_SCENE";
	/** 查询保单场景。 */
	public static final String SCENE_PLY_QUERY_PRIM = "PLY_READ_QUERY_SCENE";
	/** 批单只读场景。 */
	public static final String SCENE_EDR_READ = "EDR_READ_SCENE";
	/** 保单严格续保场景。 */
	public static final String SCENE_PLY_APP_STRICT_RENEW = "PLY_APP_STRICT_RENEW_SCENE";

	/**
	 * True for new, both modify variants, REL and the two package scenes; read and on-underwriting
	 * scenes are excluded.
	 */
	public static boolean isPlyAppEditScene(String scene) {
		if (scene.equals(SCENE_PLY_APP_NEW) || scene.equals(SCENE_PLY_APP_MODIFY_UNSUBMIT)
				|| scene.equals(SCENE_PLY_APP_MODIFY_BOUNCED) || scene.equals(SCENE_PLY_APP_REL)
				|| scene.equals(SCENE_PLY_APP_PKG_BLANK) || scene.equals(SCENE_PLY_APP_PKG_COPY)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 判断是否为可复制的场景。
	 * 
	 * @param scene
	 * @return
	 */
	public static boolean isCopyableScene(String scene) {
		// Narrower than the edit set: the two modify scenes and the copy-package scene are not
		// copyable.
		if (scene.equals(SCENE_PLY_APP_NEW) || scene.equals(SCENE_PLY_APP_REL) || scene.equals(SCENE_PLY_APP_PKG_BLANK)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Checks only the policy-application read scene; isReadScene covers it among many others.
	 */
	public static boolean isPlyAppReadScene(String scene) {
		if (scene.equals(SCENE_PLY_APP_READ)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Both unsubmitted and bounced modifications count; new does not.
	 */
	public static boolean isPlyAppModifyScene(String scene) {
		if (scene.equals(SCENE_PLY_APP_MODIFY_UNSUBMIT) || scene.equals(SCENE_PLY_APP_MODIFY_BOUNCED)) {
			return true;
		} else {
			return false;
		}

	}

	public static boolean isPlyAppScene(String scene) {
		// Adds the on-underwriting scene to the edit and read sets, so the result covers every
		// PLY_APP scene except template and strict renew.
		if (isPlyAppEditScene(scene) || isPlyAppReadScene(scene) || scene.equals(SCENE_PLY_APP_ON_UW) || scene.equals(SCENE_PLY_APP_REL)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The endorsement counterpart of the edit test, with no REL or package scenes.
	 */
	public static boolean isEdrAppEditScene(String scene) {
		if (scene.equals(SCENE_EDR_APP_NEW) || scene.equals(SCENE_EDR_APP_MODIFY_UNSUBMIT)
				|| scene.equals(SCENE_EDR_APP_MODIFY_BOUNCED)) {
			return true;
		} else {
			return false;
		}

	}

	public static boolean isEdrAppReadScene(String scene) {
		if (scene.equals(SCENE_EDR_APP_READ)) {
			return true;
		} else {
			return false;
		}

	}

	public static boolean isEdrAppModifyScene(String scene) {
		if (scene.equals(SCENE_EDR_APP_MODIFY_UNSUBMIT) || scene.equals(SCENE_EDR_APP_MODIFY_BOUNCED)) {
			return true;
		} else {
			return false;
		}

	}

	public static boolean isEdrAppScene(String scene) {
		// Combines the endorsement edit and read tests with the endorsement on-underwriting scene.
		if (isEdrAppEditScene(scene) || isEdrAppReadScene(scene) || scene.endsWith(SCENE_EDR_APP_ON_UW)) {
			return true;
		} else {
			return false;
		}

	}

	public static boolean isUwProcScene(String scene) {
		// Covers the processing scenes for both policy and endorsement underwriting; read-only
		// underwriting is not included.
		if (scene.equals(SCENE_PLY_UW_PROCESS) || scene.equals(SCENE_EDR_UW_PROCESS)) {
			return true;
		} else {
			return false;
		}

	}

	public static boolean isPlyUwScene(String scene) {
		// Policy underwriting covers processing plus the read-only underwriting scene, whose value
		// has no PLY_ prefix.
		if (scene.equals(SCENE_PLY_UW_PROCESS) || scene.equals(SCENE_PLY_UW_READ)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isEdrUwScene(String scene) {
		// Endorsement underwriting has only the processing scene, with no read-only counterpart.
		if (scene.equals(SCENE_EDR_UW_PROCESS)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isOnUwScene(String scene) {
		// Application scenes under underwriting, for both policies and endorsements; isReadScene
		// also counts these as read scenes.
		if (scene.equals(SCENE_PLY_APP_ON_UW) || scene.equals(SCENE_EDR_APP_ON_UW)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isReadScene(String scene) {
		// True for every read-only scene, including both on-underwriting scenes; edit, processing,
		// template and renewal scenes return false.
		if (scene.equals(SCENE_PLY_APP_READ)
				|| scene.equals(SCENE_PLY_READ_LATEST)
				|| scene.equals(SCENE_PLY_READ_PRIM)
				|| scene.equals(SCENE_PLY_READ_SNAPSHOT)
				|| scene.equals(SCENE_PLY_PRINTABLE)
				|| scene.equals(SCENE_EDR_APP_READ)
				|| scene.equals(SCENE_EDR_READ)
				|| scene.equals(SCENE_PLY_UW_READ)
				|| scene.equals(SCENE_PLY_APP_ON_UW)
				|| scene.equals(SCENE_EDR_APP_ON_UW)
				|| scene.equals(SCENE_PLY_QUERY_PRIM)
			) {
			return true;
		} else {
			return false;
		}
	}
}
