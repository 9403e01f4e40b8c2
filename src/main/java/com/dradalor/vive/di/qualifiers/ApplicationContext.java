/*
 * Declares a runtime-retained javax.inject qualifier annotation that marks which binding to
 * inject.
 */
package com.dradalor.vive.di.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
