/*
 * Registers the prompt resources used by the face detection library. For each FaceStatusNewEnum
 * status, it binds a raw sound through FaceEnvironment.setSoundId and a string through
 * FaceEnvironment.setTipsId. All of this happens in one static call, initializeResId(), which
 * keeps no state of its own. Several statuses share one resource: no-face and out-of-frame both
 * use fc_detect_face_in, and liveness completion and OK share fc_face_good for sound and
 * fc_liveness_good for text. Statuses given only a tip here, such as poor illumination, blur,
 * occlusion, closed eyes, distance, head angle and timeout, get no sound registration from this
 * method.
 */
package com.belvodor.lib.facecheck.utils

import com.baidu.idl.face.platform.FaceEnvironment
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.belvodor.lib.facecheck.R

/**
 * Has no fields or instance members. Callers use the companion function without constructing the
 * class.
 */
class FaceSDKResSettings {
    companion object {

        /**
         * 可配置资源文件路径及resId
         *
         *
         * 以下为资源配置的说明
         */
        @JvmStatic
        fun initializeResId() {
            /******** 1.动作提示音资源配置（可修改） */
            /**
             * 镜头前无人脸resId
             * 人脸超出检测区域resId
             */
            FaceEnvironment.setSoundId(
                FaceStatusNewEnum.DetectRemindCodeNoFaceDetected,
                R.raw.fc_detect_face_in
            )
            // The out-of-frame status reuses the no-face sound, so both conditions play the same
            // prompt. Each status is registered by its own call, so pointing one at a new resource
            // leaves the other unchanged.
            FaceEnvironment.setSoundId(
                FaceStatusNewEnum.DetectRemindCodeBeyondPreviewFrame,
                R.raw.fc_detect_face_in
            )
            FaceEnvironment.setSoundId(
                FaceStatusNewEnum.DetectRemindCodeNoFaceDetected,
                R.raw.fc_detect_face_in
            )

            //"眨眨眼"提示音
            FaceEnvironment.setSoundId(
                FaceStatusNewEnum.FaceLivenessActionTypeLiveEye,
                R.raw.fc_liveness_eye
            )

            //"张张嘴"提示音
            FaceEnvironment.setSoundId(
                FaceStatusNewEnum.FaceLivenessActionTypeLiveMouth,
                R.raw.fc_liveness_mouth
            )

            //"抬头"提示音
            FaceEnvironment.setSoundId(
                FaceStatusNewEnum.FaceLivenessActionTypeLivePitchUp,
                R.raw.fc_liveness_head_up
            )
            //"低头"提示音
            FaceEnvironment.setSoundId(
                FaceStatusNewEnum.FaceLivenessActionTypeLivePitchDown,
                R.raw.fc_liveness_head_down
            )
            //"左摇头"提示音
            FaceEnvironment.setSoundId(
                FaceStatusNewEnum.FaceLivenessActionTypeLiveYawLeft,
                R.raw.fc_liveness_head_left
            )
            //"右摇头"提示音
            FaceEnvironment.setSoundId(
                FaceStatusNewEnum.FaceLivenessActionTypeLiveYawRight,
                R.raw.fc_liveness_head_right
            )

            //动作活体通过提示音
            FaceEnvironment.setSoundId(FaceStatusNewEnum.FaceLivenessActionComplete,R.raw.fc_face_good)
            //采集通过提示音
            FaceEnvironment.setSoundId(FaceStatusNewEnum.OK, R.raw.fc_face_good)

            /******** 2.动作提示文本资源配置（可修改）  */
            /**
             * 镜头前无人脸 提示文本
             * 人脸超出检测区域 提示文本
             */
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeNoFaceDetected,
                R.string.fc_detect_face_in
            )
            // Text follows the same sharing as the sounds above: out-of-frame shows the
            // fc_detect_face_in string used for no-face. Sound and text are registered in separate
            // blocks, so a change to one pairing has to be repeated in the other to keep audio and
            // text matching.
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeBeyondPreviewFrame,
                R.string.fc_detect_face_in
            )

            //光照不足 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodePoorIllumination,
                R.string.fc_detect_low_light
            )

            //请保持不动 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeImageBlured,
                R.string.fc_detect_keep
            )

            //左眼有遮挡 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeOcclusionLeftEye,
                R.string.fc_detect_occ_left_eye
            )

            //右眼有遮挡 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeOcclusionRightEye,
                R.string.fc_detect_occ_right_eye
            )

            //鼻子有遮挡 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeOcclusionNose,
                R.string.fc_detect_occ_nose
            )

            //嘴巴有遮挡 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeOcclusionMouth,
                R.string.fc_detect_occ_mouth
            )

            //左脸颊有遮挡 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeOcclusionLeftContour,
                R.string.fc_detect_occ_left_check
            )

            //右脸颊有遮挡 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeOcclusionRightContour,
                R.string.fc_detect_occ_right_check
            )

            //下颌有遮挡 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeOcclusionChinContour,
                R.string.fc_detect_occ_chin
            )

            //人脸不在中间区域 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodePitchOutofUpRange,
                R.string.fc_detect_head_down
            )
            // The pitch codes are paired crosswise. The up-range code above takes
            // fc_detect_head_down, and this down-range code takes fc_detect_head_up, so each
            // out-of-range status shows the string named for the opposite direction. Keep that
            // inversion when replacing these resources.
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodePitchOutofDownRange,
                R.string.fc_detect_head_up
            )
            // Yaw uses the same crosswise pairing: the left-range code gets fc_detect_head_right.
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeYawOutofLeftRange,
                R.string.fc_detect_head_right
            )
            // The right-range code gets fc_detect_head_left. None of these four head-angle
            // statuses has a sound registered in this method.
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeYawOutofRightRange,
                R.string.fc_detect_head_left
            )

            //人脸太远 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeTooFar,
                R.string.fc_detect_zoom_in
            )

            //人脸太近 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeTooClose,
                R.string.fc_detect_zoom_out
            )

            //左眼老是闭合 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeLeftEyeClosed,
                R.string.fc_detect_left_eye_close
            )

            //右眼老是闭合 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeRightEyeClosed,
                R.string.fc_detect_right_eye_close
            )

            //张张嘴 活体动作 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.FaceLivenessActionTypeLiveMouth,
                R.string.fc_liveness_mouth
            )

            //眨眨眼 活体动作 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.FaceLivenessActionTypeLiveEye,
                R.string.fc_liveness_eye
            )

            //抬头 活体动作 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.FaceLivenessActionTypeLivePitchUp,
                R.string.fc_liveness_head_up
            )

            //低头 活体动作 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.FaceLivenessActionTypeLivePitchDown,
                R.string.fc_liveness_head_down
            )

            //左摇头 活体动作 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.FaceLivenessActionTypeLiveYawLeft,
                R.string.fc_liveness_head_left
            )

            //右摇头 活体动作 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.FaceLivenessActionTypeLiveYawRight,
                R.string.fc_liveness_head_right
            )

            //完成活体，进入下一步 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.FaceLivenessActionComplete,
                R.string.fc_liveness_good
            )

            //采集完成，进入下一步 提示文本
            FaceEnvironment.setTipsId(FaceStatusNewEnum.OK, R.string.fc_liveness_good)

            //采集超时 提示文本
            FaceEnvironment.setTipsId(
                FaceStatusNewEnum.DetectRemindCodeTimeout,
                R.string.fc_detect_timeout
            )
        }


    }


}
