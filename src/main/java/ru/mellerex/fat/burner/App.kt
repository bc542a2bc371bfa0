/*
 * Starts the dependency container once per process when the Application is created. A new
 * container object is built under a shared lock, stored in a global slot, filled by KoinConfig
 * with the AppModule definitions and then finished with a(). If the slot is already filled,
 * KoinAppAlreadyStartedException is thrown and nothing is registered.
 */
package ru.mellerex.fat.burner

import android.app.Application

import com.google.android.play.core.assetpacks.o0_2

import hk.p_2

import ka.e_2

import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.logger.Level

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        e_2.h(this)
        val appDeclaration = KoinConfig
        // The lock makes the null check and the slot assignment one step, so two concurrent starts
        // cannot both pass the check.
        synchronized(yo.a_2.a) {
            val koinApplication = wo.d_2()
            // The check comes before the assignment, so a second start fails before it can
            // overwrite the running container.
            if (yo.a_2.b != null) {
                throw KoinAppAlreadyStartedException()
            }
            yo.a_2.b = koinApplication.a
            appDeclaration.invoke(koinApplication)
            koinApplication.a()
        }
    }

    object KoinConfig : Function1<wo.d_2, Unit> {
        override fun invoke(koinApplication: wo.d_2) {
            val moduleDeclaration = AppModule
            val module = cp.a_2(false)
            moduleDeclaration.invoke(module)
            val modules = p_2.f(module)
            val koin = koinApplication.a
            val level = Level.INFO
            // При уровне INFO загрузка модулей замеряется и логируется
            if (koin.c.c(level)) {
                // On this timed path, the measured value is read as a Number and logged in
                // milliseconds next to the definition count in koin.b.b.
                val duration = (o0_2.c(wo.c_2(koinApplication, modules)).c as Number).toDouble()
                val message = "loaded " + koin.b.b.size + " definitions - " + duration + " ms"
                val logger = koin.c
                logger.b(level, message)
            } else {
                koinApplication.b(modules)
            }
        }
    }

}
