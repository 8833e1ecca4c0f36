package ui.accessibility

import org.junit.Assert.assertTrue
import org.junit.Test

class ConstructorFactoryTest {
    class NoDefault(val name: String) {
        init {
            throw IllegalStateException("constructor ran")
        }
    }

    @Test
    fun constructsWithoutRunningAConstructor() {
        assertTrue(ConstructorFactory(NoDefault::class.java).construct() is NoDefault)
    }
}
