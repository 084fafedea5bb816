/*
 * Gives Hilt three app-wide singletons: the Room database, the ListConverter that the database
 * must be handed, and the Repository built on the database's DAO and the application. Because of
 * the singleton scope, every view model that asks for the Repository gets the same instance and so
 * the same DAO.
 */
package org.opencv.javacv.recognition.app

import android.app.Application
import androidx.room.Room
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.opencv.javacv.recognition.data.Repository
import org.opencv.javacv.recognition.data.database.ListConverter
import org.opencv.javacv.recognition.data.database.MainDatabase

/**
 * [Module]
 *
 * app-wide bindings: one database and one repository
 *
 */
@dagger.Module
@InstallIn(SingletonComponent::class)
object Module {

    @Provides
    @Singleton
    fun provideDatabase(app: Application, listConverter: ListConverter): MainDatabase =
        Room.databaseBuilder(app, MainDatabase::class.java, "main_database")
            .addTypeConverter(listConverter)
            .build()

    @Provides
    @Singleton
    fun provideFaceRepo(app: Application, db: MainDatabase): Repository = Repository(app, db.dao)

    @Provides
    @Singleton
    fun provideListConverter(): ListConverter = ListConverter()
}
