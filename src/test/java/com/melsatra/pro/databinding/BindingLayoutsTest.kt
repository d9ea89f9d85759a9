package com.melsatra.pro.databinding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import java.lang.reflect.Proxy
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melsatra.pro.R
import com.melsatra.pro.CameraStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.melsatra.pro.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class BindingLayoutsTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    private val built = HashMap<Class<*>, Any?>()

    /** An instance of a binding variable's type, built through its smallest public constructor. */
    private fun build(type: Class<*>): Any? = when {
        type.isAssignableFrom(app.javaClass) -> app
        type == Boolean::class.javaPrimitiveType -> false
        type == Int::class.javaPrimitiveType -> 0
        type.isPrimitive -> null
        type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
        else -> built.getOrPut(type) {
            val constructor = type.constructors.filter { !it.isSynthetic }.minByOrNull { it.parameterCount }
            constructor?.newInstance(*constructor.parameterTypes.map { build(it) }.toTypedArray())
        }
    }

    @Test
    fun everyDataBoundLayoutInflatesAndBindsItsVariables() {
        // The view models read the connected camera's ROM version.
        val server = CameraStandIn.start("pro2")
        CameraStandIn.connect()
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val mapper = com.melsatra.pro.DataBinderMapperImpl()
        var bound = 0
        for (field in R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), null, false)
            binding.javaClass.superclass.declaredMethods
                .filter { it.name.startsWith("set") && it.parameterCount == 1 }
                .forEach { it.invoke(binding, build(it.parameterTypes[0])) }
            binding.executePendingBindings()
            bound++
        }
        CameraStandIn.stop(server)
        assertEquals(73, bound)
    }
}
