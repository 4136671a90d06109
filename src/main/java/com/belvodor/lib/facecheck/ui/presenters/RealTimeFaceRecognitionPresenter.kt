/*
 * Picks the highest-scoring face images from two maps, one of source frames and one of crops, and
 * passes them to the view. getBestImage wraps both maps in Singles and zips them, so
 * selectBestImages runs on the io scheduler. The FaceCaptureResult is then delivered on the main
 * thread, with the view's progress indicator shown and hidden around it. Every subscription is
 * kept in a shared CompositeDisposable, and dispose cancels any pending work.
 */
package com.belvodor.lib.facecheck.ui.presenters

import com.baidu.idl.face.platform.model.ImageInfo
import com.belvodor.lib.facecheck.network.entity.FaceCaptureResult
import com.belvodor.lib.facecheck.ui.presenters.contract.RealTimeFaceRecognitionContract
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class RealTimeFaceRecognitionPresenter(private val mView: RealTimeFaceRecognitionContract.View) :
    RealTimeFaceRecognitionContract.Presenter {

    /**
     * Holds each subscription made by getBestImage so that dispose can cancel them together;
     * anything added after disposal is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun getBestImage(
        imageSrcMap: HashMap<String, ImageInfo>?,
        imageCropMap: HashMap<String, ImageInfo>?
    ) {
        // Single.just rejects null in RxJava 2, so a null map is passed on as an empty map
        // and yields null images of that kind.
        val imageSrcMapSingle = Single.just(imageSrcMap ?: HashMap())
        val imageCropMapSingle = Single.just(imageCropMap ?: HashMap())

        // Zip waits for both maps and calls selectBestImages once with the pair; subscribing on io
        // and observing on the main thread keeps the sorting off the UI thread while the view
        // calls stay on it.
        val single = Single.zip(imageSrcMapSingle, imageCropMapSingle,
            BiFunction<HashMap<String, ImageInfo>, HashMap<String, ImageInfo>, FaceCaptureResult>
            { t1, t2 -> selectBestImages(t1, t2) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // doFinally hides the progress indicator after the result reaches showBestImage, and also
        // on error or disposal.
        val disposable = single
            .doOnSuccess {
                mView.showProgress("正在获取有效图片...")
            }
            .doFinally {
                mView.hideProgress()
            }
            .subscribe(Consumer { fr ->
                mView.showBestImage(fr)
            })
        compositeDisposable.add(disposable)
    }

    private fun selectBestImages(
        imageSrcMap: HashMap<String, ImageInfo>,
        imageCropMap: HashMap<String, ImageInfo>
    ): FaceCaptureResult {
        // 最优的抠图照片
        var bestCrop: String? = null
        var bestSecCrop: String? = null
        // An empty map leaves both strings of that kind null in the result.
        if (imageCropMap.size > 0) {
            val imageCropList = ArrayList(imageCropMap.entries)
            // 降序排序
            Collections.sort(imageCropList) { o1, o2 ->
                val firstScore = thirdPart(o1.key)
                // Comparing the second entry's score to the first's sorts highest first: keys
                // ending in _0.9 and _0.7 put the 0.9 entry at index 0. Float.valueOf parses the
                // score text, so a non-numeric score throws NumberFormatException.
                java.lang.Float.valueOf(thirdPart(o2.key))
                    .compareTo(java.lang.Float.valueOf(firstScore))
            }
            // Only the top entry is used, and its base64 and secBase64 go into the result as a
            // pair.
            bestCrop = imageCropList[0].value.base64
            bestSecCrop = imageCropList[0].value.secBase64
        }
        // 最优的原图照片
        var bestSrc: String? = null
        var bestSecSrc: String? = null
        if (imageSrcMap.size > 0) {
            val imageSrcList = ArrayList(imageSrcMap.entries)
            // 降序排序
            Collections.sort(imageSrcList) { o1, o2 ->
                val firstScore = thirdPart(o1.key)
                java.lang.Float.valueOf(thirdPart(o2.key))
                    .compareTo(java.lang.Float.valueOf(firstScore))
            }
            bestSrc = imageSrcList[0].value.base64
            bestSecSrc = imageSrcList[0].value.secBase64
        }
        return FaceCaptureResult(
            cropBmpStr = bestCrop,
            cropSecBmpStr = bestSecCrop,
            srcBmpStr = bestSrc,
            srcSecBmpStr = bestSecSrc
        )
    }

    /**
     * 获取质量分
     */
    private fun thirdPart(key: String): String {
        // Splitting "a_b_0.85_x" gives [a, b, 0.85, x], so the score is the third
        // underscore-separated field; dropLastWhile trims only trailing empty parts.
        val arr = key.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // A key with fewer than three fields throws ArrayIndexOutOfBoundsException here.
        return arr[2]
    }

}
