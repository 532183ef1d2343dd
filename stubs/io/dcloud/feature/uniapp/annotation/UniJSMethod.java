// Stand-in for the uni-app runtime: marks a module method that pages may call.
package io.dcloud.feature.uniapp.annotation;

public @interface UniJSMethod {
    boolean uiThread() default true;
}
