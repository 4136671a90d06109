/*
 * Mirrors EcardListHelper's card list into a replaying flow of all cards and a state flow holding
 * the default card. As a lifecycle observer, it starts on ON_CREATE by creating a helper Observer
 * tied to the owner's lifecycleScope, then launching a collector and registering that Observer.
 * When the helper reports change code 4, the Observer re-reads the list and emits it, and the
 * collector recomputes the default card. On ON_DESTROY, the collector is cancelled and the
 * Observer unregistered. Calling init or dispose directly needs cardListObserver assigned first.
 */
package com.norvidor.zheb.newarch.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.protocal.model.MCard
import com.orhanobut.logger.Logger

import java.util.Observable
import java.util.Observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

object CardListStateManager : LifecycleEventObserver {

    /**
     * This holds only the job from the latest init; a second init replaces the reference.
     */
    private var globalJob: Job? = null
    /**
     * A SharedFlow that replays the latest list, so a late subscriber receives the current list.
     */
    internal val _cardList = MutableSharedFlow<List<MCard>>(replay = 1)
    val cardList = _cardList.asSharedFlow()  //所有卡
    /**
     * Seeded once, when the object is first touched; it stays unchanged until the collector runs.
     */
    internal val _defaultCard = MutableStateFlow(EcardListHelper.getInstance().defaultCard)
    val defaultCard = _defaultCard.asStateFlow() //默认卡
    /**
     * 释放
     */
    fun dispose() {
        // Cancelling stops default-card updates, but the last list stays in the replay cache for
        // new subscribers.
        globalJob?.cancel()
        EcardListHelper.getInstance().deleteObserver(cardListObserver)
    }

    /**
     * 初始化
     */
    fun init(scope: CoroutineScope) {
        globalJob = scope.launch {
            //同步第一次数据
            _cardList.emit(EcardListHelper.getInstance().ecardList)
            // The emit above does not suspend, because the replay buffer takes the value, so
            // collect receives the starting list at once.
            _cardList.collect {
                // The first card is a fallback; an empty list leaves the previous default
                // untouched.
                if (it.size > 0) {
                    _defaultCard.value = it[0]
                }
                for (i in it.indices) {
                    val mCard = it[i]
                    // The first card with is_default 1 wins: for flags [0, 1, 1], the second card
                    // becomes the default.
                    if (mCard.is_default != null && mCard.is_default == 1) {
                        _defaultCard.value = mCard
                        break
                    }
                }
            }
        }
        EcardListHelper.getInstance().addObserver(cardListObserver)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // A fresh Observer bound to this owner's scope means its emissions stop once that
                // owner is destroyed.
                cardListObserver = CardListObserver(source.lifecycleScope)
                init(source.lifecycleScope)
            }

            Lifecycle.Event.ON_DESTROY -> {
                Logger.d("ON_DESTROY")
                dispose()
            }

            else -> {

            }
        }
    }

    private lateinit var cardListObserver: CardListObserver
    class CardListObserver(private val scope: CoroutineScope) : Observer {
        @Deprecated("Deprecated in Java")
        override fun update(o: Observable?, arg: Any?) {
            // Other notification arguments are ignored.
            if (arg is Int) {
                //卡列表变更事件
                if (arg == 4) {
                    // update is not suspending, so the emit runs in a coroutine.
                    scope.launch {
                        val cardList = EcardListHelper.getInstance().ecardList
                        _cardList.emit(cardList)
                    }
                }
            }
        }
    }
}
