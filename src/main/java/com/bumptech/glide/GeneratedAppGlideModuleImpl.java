/*
 * The class Glide's annotation processor writes for the app's AppGlideModule (no annotation processor runs in this
 * build, as for the _ViewBinding classes and GlideRequest): Glide looks it up by this name when it first starts and
 * applies GlideConfigModule's options and components through it.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenleno.app.glide.GlideConfigModule;

import java.util.Collections;
import java.util.Set;

/**
 * Every hook is forwarded unchanged to the one GlideConfigModule made in the constructor, so
 * changes to the app's Glide setup belong in that module.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideConfigModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideConfigModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether Glide also reads modules declared in the manifest is decided by the app module.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no library module classes are excluded.
        return Collections.emptySet();
    }
}
