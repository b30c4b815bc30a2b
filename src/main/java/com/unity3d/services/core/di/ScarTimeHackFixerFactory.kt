package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.scar.ScarTimeHackFixer

import dv.a_2

internal class ScarTimeHackFixerFactory(private val registry: ServicesRegistry) : a_2<ScarTimeHackFixer> {
    override fun invoke(): ScarTimeHackFixer {
        // Its only dependency is SendDiagnosticEvent. Each invoke returns a new ScarTimeHackFixer.
        return ScarTimeHackFixer(
            registry.resolveService(ServiceKey("",
                SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
