/*
 * Layout selector giving one fixed layout, whatever the model or position.
 */
package cn.garberio.jiekun.ui.post

class FixedLayoutType2(private val layout: Int) : (Any, Int) -> Int? {
    override fun invoke(model: Any, position: Int) = layout
}
