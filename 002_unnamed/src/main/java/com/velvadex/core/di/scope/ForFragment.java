package com.velvadex.core.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** A fragment's scope: one instance for the fragment that it is injected into. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ForFragment {
}
