/*
 * Gives the welcome screen a Hilt-built view model whose only member is the injected Repository.
 */
package org.opencv.javacv.recognition.ui.screen.welcome

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.opencv.javacv.recognition.data.Repository

@HiltViewModel
class WelcomeViewModel @Inject constructor(val repo: Repository) : ViewModel()
