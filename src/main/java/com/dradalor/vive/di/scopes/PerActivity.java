/*
 * Declares a runtime-retained javax.inject scope annotation with no members.
 */
package com.dradalor.vive.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
