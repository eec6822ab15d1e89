/*
 * Dagger component scoped to PerActivity that builds on ApplicationComponent's bindings, adds
 * ActivityModule, and exposes the Activity it provides.
 */
package com.callelia.fitness.main.injector.components;

import android.app.Activity;

import com.callelia.fitness.main.injector.PerActivity;
import com.callelia.fitness.main.injector.modules.ActivityModule;

import dagger.Component;

/**
 * 必须要有依赖，跟在其它Component的组件一样，修饰符必须是PerActivity
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    Activity activity();

}
