/*
 * Reacts to each emission of a card-list query started from a problem uri by updating the view
 * model's state and effects. Loading sets the query loading state. Success looks up the card the
 * uri names and passes it on, and an error shows a toast with the message and clears loading.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import android.net.Uri

import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.orhanobut.logger.Logger

import kotlinx.coroutines.flow.FlowCollector

internal class ProblemUriCollector(private val uri: Uri, private val model: GwMainViewModel) :
    FlowCollector<Resource<List<MCard>>> {
    override suspend fun emit(value: Resource<List<MCard>>) {
        // Both parameters are read again on every emission, and either may be null when the uri
        // lacks it.
        val caseNo = uri.getQueryParameter("caseNo")
        val cardId = uri.getQueryParameter("mcId")
        Logger.d("caseNo: $caseNo, cardId: $cardId")
        when (value) {
            is Resource.Loading -> {
                //loading状态
                model.setState(SetLoadingQueryState)
            }

            is Resource.Success -> {
                //数据
                val avalidCards = value.data

                val card = avalidCards.find {
                    // When mcId is missing, cardId is null, so this matches the first entry that
                    // is null or has a null mcId.
                    it?.mcId == cardId
                }
                if (card != null) {
                    // A missing caseNo is passed as an empty string, and this branch leaves the
                    // loading state unchanged.
                    model.getProblemCases(card, caseNo.orEmpty())
                } else {
                    // Loading is cleared first, and then the not-found toast is raised.
                    model.setState(SetIdleState)
                    model.setEffect(ProblemCardNotFoundEffect)
                }

            }

            is Resource.Error -> {
                model.setEffect(ProblemQueryErrorToastEffect(value))
                model.setState(ResetLoadingState)
            }

            else -> {}
        }
    }

}
