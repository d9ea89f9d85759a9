/*
 * Dagger module that builds the photo, video, live-stream, exposure, property and curves view
 * models for each of three device groups (pro1, pro2, titan) by calling their constructors
 * directly. Interactor parameters are resolved from the enclosing graph. Context resolves to
 * App.instance via AppModule, so view models hold the application object, not the activity. No
 * provider is scoped, so each injection point gets a new instance. BuildersModule installs this
 * whole module in every preview subcomponent, so any preview activity can inject view models of
 * any group.
 */
package com.melsatra.pro.base.di

import android.content.Context

import com.melsatra.pro.manager.interact.PhotoThumbnailInteract
import com.melsatra.pro.manager.interact.live.StartLiveInteract
import com.melsatra.pro.manager.interact.live.StopLiveInteract
import com.melsatra.pro.manager.interact.picture.TakePictureInteract
import com.melsatra.pro.manager.interact.record.StartRecordInteract
import com.melsatra.pro.manager.interact.record.StopRecordInteract
import com.melsatra.pro.viewmodel.pro1.CurvesViewModel
import com.melsatra.pro.viewmodel.pro1.ExposureViewModel
import com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel
import com.melsatra.pro.viewmodel.pro1.PhotoViewModel
import com.melsatra.pro.viewmodel.pro1.PropertyViewModel
import com.melsatra.pro.viewmodel.pro1.VideoViewModel
import com.melsatra.pro.viewmodel.pro2.CurvesViewModel2
import com.melsatra.pro.viewmodel.pro2.ExposureViewModel2
import com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2
import com.melsatra.pro.viewmodel.pro2.PhotoViewModel2
import com.melsatra.pro.viewmodel.pro2.PropertyViewModel2
import com.melsatra.pro.viewmodel.pro2.VideoViewModel2
import com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan
import com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan
import com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan
import com.melsatra.pro.viewmodel.titan.PhotoViewModelTitan
import com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan
import com.melsatra.pro.viewmodel.titan.VideoViewModelTitan

import dagger.Module
import dagger.Provides

@Module
class ViewModelsModule {

    /**
     * Pro includes
     */

    @Provides
    fun providePhotoViewModel(
        takePictureInteract: TakePictureInteract,
        photoThumbnailInteract: PhotoThumbnailInteract,
        context: Context
    ): PhotoViewModel {
        // Only the pro1 photo, video and live-stream view models take a fourth Boolean argument,
        // and all three receive false here.
        return PhotoViewModel(takePictureInteract, photoThumbnailInteract, context, false)
    }

    /**
     * Recording goes through two separate interactors, one to start and one to stop, both handed
     * to the view model.
     */
    @Provides
    fun provideVideoViewModel(
        startRecordInteract: StartRecordInteract,
        stopRecordInteract: StopRecordInteract,
        context: Context
    ): VideoViewModel {
        // Same trailing false as the photo view model above.
        return VideoViewModel(startRecordInteract, stopRecordInteract, context, false)
    }

    /**
     * Live streaming follows the same start/stop interactor pairing as recording.
     */
    @Provides
    fun provideLiveStreamViewModel(
        startLiveInteract: StartLiveInteract,
        stopLiveInteract: StopLiveInteract,
        context: Context
    ): LiveStreamViewModel {
        return LiveStreamViewModel(startLiveInteract, stopLiveInteract, context, false)
    }

    /**
     * The exposure, property and curves view models need only Context, so their providers take
     * nothing else.
     */
    @Provides
    fun provideExposureViewModel(
        context: Context
    ): ExposureViewModel {
        return ExposureViewModel(context)
    }

    @Provides
    fun providePropertyViewModel(
        context: Context
    ): PropertyViewModel {
        return PropertyViewModel(context)
    }

    @Provides
    fun provideCurvesViewModel(
        context: Context
    ): CurvesViewModel {
        return CurvesViewModel(context)
    }

    /**
     * Pro 2 includes
     */

    @Provides
    fun providePhotoViewModel2(
        takePictureInteract: TakePictureInteract,
        photoThumbnailInteract: PhotoThumbnailInteract,
        context: Context
    ): PhotoViewModel2 {
        // Pro 2 photo view model: same inputs as pro1 but without the Boolean argument.
        return PhotoViewModel2(takePictureInteract, photoThumbnailInteract, context)
    }

    @Provides
    fun provideVideoViewModel2(
        startRecordInteract: StartRecordInteract,
        stopRecordInteract: StopRecordInteract,
        context: Context
    ): VideoViewModel2 {
        // Pro 2 video view model gets the same start/stop record interactors as pro1, with no
        // Boolean.
        return VideoViewModel2(startRecordInteract, stopRecordInteract, context)
    }

    @Provides
    fun provideLiveStreamViewModel2(
        startLiveInteract: StartLiveInteract,
        stopLiveInteract: StopLiveInteract,
        context: Context
    ): LiveStreamViewModel2 {
        // Pro 2 live-stream view model: start/stop live interactors plus Context only.
        return LiveStreamViewModel2(startLiveInteract, stopLiveInteract, context)
    }

    @Provides
    fun provideExposureViewModel2(
        context: Context
    ): ExposureViewModel2 {
        // Pro 2 exposure, property and curves view models again take Context alone.
        return ExposureViewModel2(context)
    }

    @Provides
    fun providePropertyViewModel2(
        context: Context
    ): PropertyViewModel2 {
        return PropertyViewModel2(context)
    }

    @Provides
    fun provideCurvesViewModel2(
        context: Context
    ): CurvesViewModel2 {
        return CurvesViewModel2(context)
    }

    /**
     * Titan includes
     */

    @Provides
    fun providePhotoViewModelTitan(
        takePictureInteract: TakePictureInteract,
        photoThumbnailInteract: PhotoThumbnailInteract,
        context: Context
    ): PhotoViewModelTitan {
        // Titan providers mirror the pro 2 signatures exactly, with no Boolean argument.
        return PhotoViewModelTitan(takePictureInteract, photoThumbnailInteract, context)
    }

    @Provides
    fun provideVideoViewModelTitan(
        startRecordInteract: StartRecordInteract,
        stopRecordInteract: StopRecordInteract,
        context: Context
    ): VideoViewModelTitan {
        // Titan video view model receives the same record interactors.
        return VideoViewModelTitan(startRecordInteract, stopRecordInteract, context)
    }

    @Provides
    fun provideLiveStreamViewModelTitan(
        startLiveInteract: StartLiveInteract,
        stopLiveInteract: StopLiveInteract,
        context: Context
    ): LiveStreamViewModelTitan {
        // Titan live-stream view model receives the same live interactors.
        return LiveStreamViewModelTitan(startLiveInteract, stopLiveInteract, context)
    }

    @Provides
    fun provideExposureViewModelTitan(
        context: Context
    ): ExposureViewModelTitan {
        // Titan exposure, property and curves view models, like the other groups, need only
        // Context.
        return ExposureViewModelTitan(context)
    }

    @Provides
    fun providePropertyViewModelTitan(
        context: Context
    ): PropertyViewModelTitan {
        return PropertyViewModelTitan(context)
    }

    @Provides
    fun provideCurvesViewModelTitan(
        context: Context
    ): CurvesViewModelTitan {
        return CurvesViewModelTitan(context)
    }
}
