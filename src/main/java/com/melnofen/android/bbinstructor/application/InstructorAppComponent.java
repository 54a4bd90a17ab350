package com.melnofen.android.bbinstructor.application;

import com.melnofen.android.appkit.AppComponent;

import dagger.Component;

/**
 * Defines the root DI component for the application.
 */

@Component(modules = {
		InstructorComponentModule.class,
		InstructorDataProviderModule.class
})

public interface InstructorAppComponent extends AppComponent {
}
