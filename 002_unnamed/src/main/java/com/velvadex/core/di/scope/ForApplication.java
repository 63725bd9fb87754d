package com.velvadex.core.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The application's scope: one instance for the whole process. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
