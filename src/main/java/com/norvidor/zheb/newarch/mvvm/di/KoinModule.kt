/*
 * Declares the Koin dependency graph: one module of view model factories and one of singletons,
 * joined into a single list. The view model definitions call get(), which looks up each
 * constructor argument by its type among all loaded definitions, so they depend on the singletons
 * being loaded too. The version checks run once, when the module is built, not on each request.
 */
package com.norvidor.zheb.newarch.mvvm.di

import android.os.Build
import com.norvidor.zheb.newarch.mvvm.CoroutinesDispatcherProvider
import com.norvidor.zheb.newarch.mvvm.model.repository.BankRepository
import com.norvidor.zheb.newarch.mvvm.model.repository.BookingExaminationRepository
import com.norvidor.zheb.newarch.mvvm.model.repository.CommonRepository
import com.norvidor.zheb.newarch.mvvm.model.repository.LinkedMemberRepository
import com.norvidor.zheb.newarch.mvvm.model.repository.ProblemCaseRepository
import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel
import com.norvidor.zheb.newarch.mvvm.ui.fingerprintlocksetting.FingerPrintLockSettingViewModel
import com.norvidor.zheb.newarch.mvvm.ui.fingerprintunlock.AuthFingerPrintViewModel
import com.norvidor.zheb.newarch.mvvm.ui.idocr.IdCardOcrViewModel
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.NewLinkedMemberSharedViewModel
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add.NewAddLinkedMemberViewModel
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.detail.NewLinkedMemberDetailViewModel
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.list.NewLinkedMemberListViewModel
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify.NewModifyLinkedMemberViewModel
import com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrViewModel
import com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCasesViewModel
import com.norvidor.zheb.newarch.mvvm.ui.problemdetail.ProblemCaseDetailViewModel
import com.norvidor.zheb.newarch.mvvm.ui.searchbank.SearchBankViewModel
import com.norvidor.zheb.newarch.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Each viewModel entry builds a new instance for each owner, and that instance is kept across
    // configuration changes.
    viewModel { ProblemCasesViewModel(get()) }
    viewModel { ProblemCaseDetailViewModel(get(), get()) }
    viewModel { ProblemCaseUploadSuccessViewModel(get()) }
    // first constructor parameter keeps its default value
    viewModel { BookingExaminationViewModel(repository = get()) }
    viewModel { NewLinkedMemberSharedViewModel() }
    viewModel {
        NewLinkedMemberListViewModel(get(), get())
    }
    viewModel { NewAddLinkedMemberViewModel(get()) }
    viewModel { NewModifyLinkedMemberViewModel(get()) }
    viewModel { NewLinkedMemberDetailViewModel(get()) }
    viewModel { OcrViewModel() }
    viewModel { IdCardOcrViewModel() }
    viewModel { SearchBankViewModel(get()) }
    // Below API 23 these two view models are never registered, so requesting either one there
    // fails at resolution.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        viewModel { FingerPrintLockSettingViewModel() }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        viewModel { AuthFingerPrintViewModel() }
    }
}

/**
 * Each single is created on its first request and then shared by every later get() in the same
 * Koin container.
 */
val repositoryModule = module {
    single { CoroutinesDispatcherProvider() }
    single { CommonRepository() }
    single { ProblemCaseRepository() }
    single { BookingExaminationRepository() }
    single { LinkedMemberRepository() }
    single { BankRepository() }
}

/**
 * Load this whole list, not just one module, so the get() calls in viewModelModule can find the
 * singletons from repositoryModule.
 */
val appModule = listOf(viewModelModule, repositoryModule)
