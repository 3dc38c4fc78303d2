package app.bratelor.injection.modules;

import dagger.Module;

/**
 * The jobs reach the server through NetworkService.getInstance(), so this module provides nothing.
 */
@Module
public class ApiModule {
}
